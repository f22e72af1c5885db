package unnamed;

import com.brilavio.deviceagent.SkmsAgentException;

/**
 * A {@link java.util.function.Function} variant which allows throwing skms agent exceptions.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T value) throws SkmsAgentException;
}
