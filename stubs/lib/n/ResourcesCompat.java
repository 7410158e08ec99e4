package n;

/**
 * Stand-in name: n.ResourcesCompat is the shrunk package of androidx.core's ResourcesCompat; the
 * members are in androidx.core.content.res.ResourcesCompat.
 */
public final class ResourcesCompat extends androidx.core.content.res.ResourcesCompat {
}
