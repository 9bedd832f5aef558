-- Local XMPP server of the chat SDK (com.solnebex.kapchatsdk), written out by prosody.sh:
-- the domain KapchatService logs in to (xmpp.vendor.example), reached as chat.vendor.example:5222 through
-- the hosts file (stubs/dortavel/server/hosts), TLS required with the certificate in tls/.
run_as_root = true
daemonize = true
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
log = { info = "@DIR@/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "offline", "posix" }
modules_disabled = { "s2s" }
c2s_require_encryption = true
allow_unencrypted_plain_auth = false
authentication = "internal_plain"
storage = "internal"
ssl = { certificate = "@TLS@/cert.pem", key = "@TLS@/key.pem" }

VirtualHost "xmpp.vendor.example"
