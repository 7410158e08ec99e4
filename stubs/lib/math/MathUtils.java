// Stand-in name: math.MathUtils is a shrunk name of kotlin.ranges.RangesKt.coerceIn (member clamp, in util.MathUtils); hands on to it.
package math;

public class MathUtils extends util.MathUtils {
}
