// Stands in for the STAR-CCM+ API: how a bean property is shown in the property sheet.
package star.locale.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StarBeanProperty {

    String display();

    String hint();

    Class<?> editor() default Object.class;

    boolean readOnly() default false;

    boolean expert() default false;

    boolean hidden() default false;

    String link() default "";
}
