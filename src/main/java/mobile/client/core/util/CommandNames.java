package mobile.client.core.util;

/**
 * A command is named by the simple name of its request class.
 */
public class CommandNames {
    public static boolean matches(String command, Class<?> request) {
        return request.getSimpleName().equals(command);
    }
}
