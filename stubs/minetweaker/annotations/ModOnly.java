// Stand-in for MineTweaker's @ModOnly: the class is registered only when the named mod is loaded.
package minetweaker.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModOnly {
    String value();
}
