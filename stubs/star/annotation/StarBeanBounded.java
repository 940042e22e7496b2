// Stands in for the STAR-CCM+ API: the bounds of a numeric bean property.
package star.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StarBeanBounded {

    double min() default Double.NEGATIVE_INFINITY;

    boolean includeMin() default true;

    double max() default Double.POSITIVE_INFINITY;

    boolean includeMax() default true;
}
