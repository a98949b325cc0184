package f8;

/** Stand-in: start options of the evaluation engine; none are read. */
public class EvaluateOptions {
}
