package app.ui2;

/**
 * PinDialogController is another name of the profile screen, ActivityHost, as the owner of its PIN
 * dialogs (PinConfirmContinuation); the object is always an ActivityHost, which extends this class.
 */
public abstract class PinDialogController extends LoginScreen {
}
