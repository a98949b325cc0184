package f8;

/** Stand-in: start options of the evaluation engine (obfuscated f8.a_2); none are read. */
public class a_2 {
}
