// Stand-in for Realm's old (~0.88) Java API, in memory: marks a module (its classes) and the generated mediators.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    /**
     * Unlike Realm's annotation, this stub has no library or allClasses element.
     */
    Class<?>[] classes() default {};
}
