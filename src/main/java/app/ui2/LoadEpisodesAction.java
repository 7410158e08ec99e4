/*
 * Background step that fetches one page of tracks for a MusicLibraryView and hands the outcome to
 * the UI thread. d() makes the library call on whichever thread invokes it. It then posts either
 * an AlbumResultApplier with the page or an ErrorDispatchTask with the error. The requestId
 * travels with both, so the receiving code can match the outcome to its request.
 */
package app.ui2;

import android.app.Activity;

import app.model.LibraryApiClient;
import app.model.RadioPage;

import b2.Function0;

import c2.Lambda;

import N1.Result;
import N1.Unit;

public final class LoadEpisodesAction extends Lambda implements Function0 {
    public final MusicLibraryView library;
    public final Long artistId;
    public final Long categoryId;
    public final int page;
    public final int requestId;
    public final boolean fresh;
    public final boolean focusFirst;

    public LoadEpisodesAction(MusicLibraryView musicLibraryView, Long l, Long l2, int i, int i2, boolean z, boolean z2) {
        super(0);
        this.library = musicLibraryView;
        this.artistId = l;
        this.categoryId = l2;
        this.page = i;
        this.requestId = i2;
        this.fresh = z;
        this.focusFirst = z2;
    }

    @Override // b2.Function0
    public final Object d() {
        MusicLibraryView musicLibraryView = this.library;
        // The call returns a Result-wrapped value instead of throwing. Result.a extracts the
        // failure, which is null on success, and only then is the value cast to RadioPage.
        Object result = LibraryApiClient.listTracks$default(musicLibraryView.mediaApi, musicLibraryView.accountId, this.artistId, this.categoryId, null, this.page, 82);
        Throwable error = Result.a(result);
        Activity activity = musicLibraryView.activity;
        int i2 = this.requestId;
        if (error == null) {
            RadioPage radioPage = (RadioPage) result;
            Long l = this.artistId;
            boolean z = this.fresh;
            Long l2 = this.categoryId;
            int i3 = this.page;
            boolean z2 = this.focusFirst;
            // On success every captured argument, including page and focusFirst, is forwarded so
            // the UI-thread task can place the results.
            activity.runOnUiThread(new AlbumResultApplier(musicLibraryView, i2, l2, l, z, radioPage, i3, z2));
        } else {
            // Failures go through variant 2 of ErrorDispatchTask with the same requestId as the
            // success path, and neither branch touches views from this thread.
            activity.runOnUiThread(new ErrorDispatchTask(musicLibraryView, i2, error, 2));
        }
        return Unit.a;
    }
}
