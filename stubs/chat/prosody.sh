#!/usr/bin/env bash
# Starts (start) or stops (stop) the chat SDK's XMPP server: Debian's prosody with prosody.cfg.lua, data in
# $PROSODY_DIR (default /tmp/kapchat-prosody), accounts "customer" and "support" (passwords <name>-pass).
set -euo pipefail
cd "$(dirname "$0")"
DIR=${PROSODY_DIR:-/tmp/kapchat-prosody}
case "${1:-start}" in
  start)
    if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then echo "an XMPP server already listens on 5222"; exit 0; fi
    accounts="$DIR/data/xmpp%2evendor%2eexample/accounts"
    mkdir -p "$accounts"
    sed "s#@DIR@#$DIR#g; s#@TLS@#$PWD/tls#g" prosody.cfg.lua > "$DIR/prosody.cfg.lua"
    for user in customer support; do
      printf 'return {\n\t["password"] = "%s-pass";\n};\n' "$user" > "$accounts/$user.dat"
    done
    prosody --config "$DIR/prosody.cfg.lua" -D
    for _ in $(seq 50); do
      (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && exit 0
      sleep 0.2
    done
    echo "prosody did not start, see $DIR/prosody.log" >&2
    exit 1
    ;;
  stop)
    [ -f "$DIR/prosody.pid" ] && kill "$(cat "$DIR/prosody.pid")" && rm -f "$DIR/prosody.pid"
    ;;
esac
