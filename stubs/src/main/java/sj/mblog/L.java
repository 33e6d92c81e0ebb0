/* Stand-in for mblog (sj.mblog, not served by the registry here): only the members this app calls. */
package sj.mblog;

import android.util.Log;

/**
 * Log facade over android.util.Log. With one argument the tag is the calling class's simple
 * name; with more, the first argument is the tag and the rest are joined as the message.
 */
public final class L {
    private L() {
    }

    public static void e(Object... msg) {
        log(Log.ERROR, msg);
    }

    public static void i(Object... msg) {
        log(Log.INFO, msg);
    }

    public static void d(Object... msg) {
        log(Log.DEBUG, msg);
    }

    private static void log(int priority, Object[] msg) {
        String tag;
        StringBuilder text = new StringBuilder();
        if (msg == null || msg.length == 0) {
            tag = callerTag();
            text.append("null");
        } else if (msg.length == 1) {
            tag = callerTag();
            text.append(msg[0]);
        } else {
            tag = String.valueOf(msg[0]);
            for (int i = 1; i < msg.length; i++) {
                if (i > 1) text.append(' ');
                text.append(msg[i]);
            }
        }
        Log.println(priority, tag, text.toString());
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(L.class.getName())) {
                String name = element.getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return "L";
    }
}
