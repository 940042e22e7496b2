// Stands in for the STAR-CCM+ API: looks up the text shown for a field.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {

    /** @return the StarField text of the calling class's field */
    public static String getField(String name) {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        try {
            return caller.getDeclaredField(name).getAnnotation(StarField.class).value();
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(caller.getName() + " has no field " + name, e);
        }
    }
}
