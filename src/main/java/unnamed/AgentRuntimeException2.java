/*
 * Unchecked exception type that adds nothing to RuntimeException and offers only the default
 * constructor.
 */
package unnamed;

public class AgentRuntimeException2 extends RuntimeException {

}
