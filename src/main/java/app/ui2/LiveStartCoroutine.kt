package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launchable block MainActivity builds when the live screen opens (on the IO context, right
 * after the controller is made): refreshes the live favorites through FavoritesSaveCoroutine, the
 * controller's start-time job that nothing else launches.
 */
class LiveStartCoroutine(
    private val controller: LiveChannelsController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FavoritesSaveCoroutine(controller).invoke(scope)
}
