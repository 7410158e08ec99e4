/*
 * Callback run with a Boolean result; when it is true, it brings the loaded image to the front,
 * either at once or with a 650 ms crossfade. The shared IntRef and ObjectRef boxes hold the
 * current index, the pending token, which ImageView is front and which is back, and the token now
 * shown.
 */
package app.ui2;

import android.widget.ImageView;

import kotlin.Unit;
import b2.Function1;
import c2.IntRef;
import c2.Intrinsics;
import c2.Lambda;
import c2.ObjectRef;

public final class PosterFadeAction extends Lambda implements Function1 {
    public final boolean $animate;
    public final String $expectedToken;
    public final ObjectRef $flagRef;
    public final ImageView $fadeInTarget;
    public final ImageView $fadeOutTarget;
    public final int $index;
    public final ObjectRef $imageRef;
    public final ObjectRef $otherRef;
    public final ImageView $primaryImage;
    public final ImageView $secondaryImage;
    public final ObjectRef $tokenRef;
    public final IntRef $stateRef;
    public final HomeScreen this$0;

    public PosterFadeAction(int index, IntRef stateRef, ObjectRef tokenRef, String expectedToken, ImageView primaryImage, ImageView secondaryImage, boolean animate, ObjectRef flagRef, ImageView fadeOutTarget, ImageView fadeInTarget, ObjectRef imageRef, ObjectRef otherRef, HomeScreen homeScreen) {
        super(1);
        this.$index = index;
        this.$stateRef = stateRef;
        this.$tokenRef = tokenRef;
        this.$expectedToken = expectedToken;
        this.$primaryImage = primaryImage;
        this.$secondaryImage = secondaryImage;
        this.$animate = animate;
        this.$flagRef = flagRef;
        this.$fadeOutTarget = fadeOutTarget;
        this.$fadeInTarget = fadeInTarget;
        this.$imageRef = imageRef;
        this.$otherRef = otherRef;
        this.this$0 = homeScreen;
    }

    @Override // b2.Function1
    public final Object invoke(Object obj) {
        boolean loaded = ((Boolean) obj).booleanValue();
        IntRef stateRef = this.$stateRef;
        // Stale callbacks are dropped: the index must still match stateRef and tokenRef must still
        // hold this load's token. The token is then cleared, so a second call for the same load
        // does nothing, whether or not it loaded.
        if (this.$index == stateRef.element && Intrinsics.areEqual(this.$tokenRef.element, this.$expectedToken)) {
            this.$tokenRef.element = null;
            if (loaded) {
                // Any running fade on either image is cancelled before new alphas are set.
                this.$primaryImage.animate().cancel();
                this.$secondaryImage.animate().cancel();
                // With animation off, or nothing shown yet (flagRef null), the swap is instant:
                // the front and back refs trade places, flagRef records the token and Ken Burns
                // starts on the new front image.
                if (!this.$animate || this.$flagRef.element == null) {
                    this.$fadeOutTarget.setAlpha(0.0f);
                    this.$fadeInTarget.setAlpha(1.0f);
                    this.$imageRef.element = this.$fadeInTarget;
                    this.$otherRef.element = this.$fadeOutTarget;
                    this.$flagRef.element = this.$expectedToken;
                    HomeScreen.startKenBurns(this.this$0, (ImageView) this.$imageRef.element);
                } else {
                    this.$fadeOutTarget.animate().alpha(0.0f).setDuration(650L).start();
                    // The refs are not swapped here; HeroSwapRunnable receives them, with the
                    // index and token, to run when the fade-in ends.
                    this.$fadeInTarget.animate().alpha(1.0f).setDuration(650L).withEndAction(new HeroSwapRunnable(this.$index, stateRef, this.$imageRef, this.$fadeInTarget, this.$otherRef, this.$fadeOutTarget, this.$flagRef, this.$expectedToken, this.this$0)).start();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
