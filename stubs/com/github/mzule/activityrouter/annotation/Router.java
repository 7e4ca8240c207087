// Stand-in for ActivityRouter's @Router annotation (com.github.mzule:activityrouter), written from
// the project's use of it. Kept at run time: Routers reads it from the app's activities to build
// its route table. value = the route patterns ("orderdetail/:orderid"); parameter names listed in
// intParams arrive as int extras (an entry may list several names separated by commas), all other
// parameters as String extras.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {

    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};
}
