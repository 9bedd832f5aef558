package lib.chat.core;

/** Answer of the chat service's guest registration (read, not used further by its caller). */
public class LoginResponse {
    public String status;
}
