/*
 * Declares an annotation kept at run time for method parameters, carrying one boolean flag.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded {

    /**
     * When the flag is not set, it reads false.
     */
    boolean encoded() default false;
}
