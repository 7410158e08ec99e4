// Stand-in name: O1.j_2 is the shrunk name of kotlin.sequences.Sequence (the one asSequence gives). It extends the real
// interface, so its values are real Sequences for library code.
package O1;

public interface j_2 extends kotlin.sequences.Sequence {
}
