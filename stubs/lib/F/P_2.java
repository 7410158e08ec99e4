package F;

/**
 * Stand-in name: F.P_2 is the shrunk name of androidx.media3.common.Player.PositionInfo (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class P_2 {
}
