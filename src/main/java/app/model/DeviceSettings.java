/*
 * Holds one immutable snapshot of device playback, subtitle and background-audio preferences as
 * twenty-three public final fields, set once in the constructor and never changed afterward.
 * equals compares every field and hashCode folds every field in, both in declaration order, so two
 * snapshots built from the same arguments are equal and hash alike. toString prints every field by
 * name. Nothing here validates or normalizes input, so ranges and allowed string values are
 * whatever callers pass.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

/**
 * Final, so no subclass can add fields that would break the field-by-field, instanceof-based
 * equals below.
 */
public final class DeviceSettings {
    /**
     * The six String fields (language, theme, playerEngine, liveOutputFormat, audioLanguage,
     * subtitleLanguage) go through h_2.a in equals, but hashCode calls language.hashCode()
     * directly, so language must be non-null before an instance is hashed.
     */
    public final String language;
    public final String theme;
    public final String playerEngine;
    public final boolean hardwareAcceleration;
    /**
     * bufferSize, subtitleSize and audioSleepTimerMinutes are raw ints with no range check; zero
     * or negative values are stored, compared and hashed as given.
     */
    public final int bufferSize;
    public final boolean autoPlay;
    public final boolean resumePlayback;
    public final String liveOutputFormat;
    public final boolean showChannelLogo;
    public final boolean showChannelNumber;
    public final String audioLanguage;
    public final boolean audioBoost;
    public final boolean subtitleEnabled;
    public final String subtitleLanguage;
    public final int subtitleSize;
    public final boolean subtitleBackground;
    public final boolean subtitleBold;
    public final boolean backgroundAudioEnabled;
    public final boolean backgroundMusicEnabled;
    public final boolean backgroundAudiobookEnabled;
    public final boolean showMediaNotification;
    public final boolean rememberAudioPosition;
    public final int audioSleepTimerMinutes;

    /**
     * Assigns each argument to its field in order with no checks; adjacent parameters often share
     * a type (runs of booleans and Strings), so a swapped pair would still compile and callers
     * must follow the declared order exactly.
     */
    public DeviceSettings(String language, String theme, String playerEngine, boolean hardwareAcceleration, int bufferSize, boolean autoPlay, boolean resumePlayback, String liveOutputFormat, boolean showChannelLogo, boolean showChannelNumber, String audioLanguage, boolean audioBoost, boolean subtitleEnabled, String subtitleLanguage, int subtitleSize, boolean subtitleBackground, boolean subtitleBold, boolean backgroundAudioEnabled, boolean backgroundMusicEnabled, boolean backgroundAudiobookEnabled, boolean showMediaNotification, boolean rememberAudioPosition, int audioSleepTimerMinutes) {
        this.language = language;
        this.theme = theme;
        this.playerEngine = playerEngine;
        this.hardwareAcceleration = hardwareAcceleration;
        this.bufferSize = bufferSize;
        this.autoPlay = autoPlay;
        this.resumePlayback = resumePlayback;
        this.liveOutputFormat = liveOutputFormat;
        this.showChannelLogo = showChannelLogo;
        this.showChannelNumber = showChannelNumber;
        this.audioLanguage = audioLanguage;
        this.audioBoost = audioBoost;
        this.subtitleEnabled = subtitleEnabled;
        this.subtitleLanguage = subtitleLanguage;
        this.subtitleSize = subtitleSize;
        this.subtitleBackground = subtitleBackground;
        this.subtitleBold = subtitleBold;
        this.backgroundAudioEnabled = backgroundAudioEnabled;
        this.backgroundMusicEnabled = backgroundMusicEnabled;
        this.backgroundAudiobookEnabled = backgroundAudiobookEnabled;
        this.showMediaNotification = showMediaNotification;
        this.rememberAudioPosition = rememberAudioPosition;
        this.audioSleepTimerMinutes = audioSleepTimerMinutes;
    }

    /**
     * Returns true for the same reference and false for anything that is not a DeviceSettings,
     * including null, since instanceof is false for null. It then compares fields in declaration
     * order and stops at the first difference, using h_2.a for Strings and == for primitives; the
     * audioSleepTimerMinutes comparison is the returned value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSettings)) {
            return false;
        }
        DeviceSettings other2 = (DeviceSettings) other;
        if (!h_2.a(this.language, other2.language)) {
            return false;
        }
        if (!h_2.a(this.theme, other2.theme)) {
            return false;
        }
        if (!h_2.a(this.playerEngine, other2.playerEngine)) {
            return false;
        }
        if (this.hardwareAcceleration != other2.hardwareAcceleration) {
            return false;
        }
        if (this.bufferSize != other2.bufferSize) {
            return false;
        }
        if (this.autoPlay != other2.autoPlay) {
            return false;
        }
        if (this.resumePlayback != other2.resumePlayback) {
            return false;
        }
        if (!h_2.a(this.liveOutputFormat, other2.liveOutputFormat)) {
            return false;
        }
        if (this.showChannelLogo != other2.showChannelLogo) {
            return false;
        }
        if (this.showChannelNumber != other2.showChannelNumber) {
            return false;
        }
        if (!h_2.a(this.audioLanguage, other2.audioLanguage)) {
            return false;
        }
        if (this.audioBoost != other2.audioBoost) {
            return false;
        }
        if (this.subtitleEnabled != other2.subtitleEnabled) {
            return false;
        }
        if (!h_2.a(this.subtitleLanguage, other2.subtitleLanguage)) {
            return false;
        }
        if (this.subtitleSize != other2.subtitleSize) {
            return false;
        }
        if (this.subtitleBackground != other2.subtitleBackground) {
            return false;
        }
        if (this.subtitleBold != other2.subtitleBold) {
            return false;
        }
        if (this.backgroundAudioEnabled != other2.backgroundAudioEnabled) {
            return false;
        }
        if (this.backgroundMusicEnabled != other2.backgroundMusicEnabled) {
            return false;
        }
        if (this.backgroundAudiobookEnabled != other2.backgroundAudiobookEnabled) {
            return false;
        }
        if (this.showMediaNotification != other2.showMediaNotification) {
            return false;
        }
        if (this.rememberAudioPosition != other2.rememberAudioPosition) {
            return false;
        }
        return this.audioSleepTimerMinutes == other2.audioSleepTimerMinutes;
    }

    /**
     * Folds every field into one int in the same order as equals, multiplying the running value by
     * 31 between terms. Booleans contribute 1231 for true and 1237 for false, the values
     * Boolean.hashCode uses, and ints are added directly. language seeds the chain as
     * language.hashCode() * 31, and each later String is mixed in through ViewHelpers.hashWithSeed
     * with 31. equals and hashCode must keep covering the same fields, or equal settings could
     * hash differently.
     */
    @Override
    public int hashCode() {
        return ((((((((ViewHelpers.hashWithSeed(((ViewHelpers.hashWithSeed(((ViewHelpers.hashWithSeed(((((ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(language.hashCode() * 31, 31, theme), 31, playerEngine)
                + (hardwareAcceleration ? 1231 : 1237)) * 31 + bufferSize) * 31 + (autoPlay ? 1231 : 1237)) * 31 + (resumePlayback ? 1231 : 1237)) * 31, 31, liveOutputFormat)
                + (showChannelLogo ? 1231 : 1237)) * 31 + (showChannelNumber ? 1231 : 1237)) * 31, 31, audioLanguage) + (audioBoost ? 1231 : 1237)) * 31
                + (subtitleEnabled ? 1231 : 1237)) * 31, 31, subtitleLanguage) + subtitleSize) * 31 + (subtitleBackground ? 1231 : 1237)) * 31 + (subtitleBold ? 1231 : 1237)) * 31
                + (backgroundAudioEnabled ? 1231 : 1237)) * 31 + (backgroundMusicEnabled ? 1231 : 1237)) * 31 + (backgroundAudiobookEnabled ? 1231 : 1237)) * 31 + (showMediaNotification ? 1231 : 1237)) * 31
                + (rememberAudioPosition ? 1231 : 1237)) * 31 + audioSleepTimerMinutes;
    }

    /**
     * Lists every field as name=value in declaration order; string concatenation prints a null
     * String as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "DeviceSettings(language=" + this.language + ", theme=" + this.theme + ", playerEngine=" + this.playerEngine + ", hardwareAcceleration=" + this.hardwareAcceleration
                + ", bufferSize=" + this.bufferSize + ", autoPlay=" + this.autoPlay + ", resumePlayback=" + this.resumePlayback + ", liveOutputFormat=" + this.liveOutputFormat
                + ", showChannelLogo=" + this.showChannelLogo + ", showChannelNumber=" + this.showChannelNumber + ", audioLanguage=" + this.audioLanguage + ", audioBoost=" + this.audioBoost
                + ", subtitleEnabled=" + this.subtitleEnabled + ", subtitleLanguage=" + this.subtitleLanguage + ", subtitleSize=" + this.subtitleSize + ", subtitleBackground="
                + this.subtitleBackground + ", subtitleBold=" + this.subtitleBold + ", backgroundAudioEnabled=" + this.backgroundAudioEnabled + ", backgroundMusicEnabled=" + this.backgroundMusicEnabled
                + ", backgroundAudiobookEnabled=" + this.backgroundAudiobookEnabled + ", showMediaNotification=" + this.showMediaNotification + ", rememberAudioPosition=" + this.rememberAudioPosition
                + ", audioSleepTimerMinutes=" + this.audioSleepTimerMinutes + ")";
    }
}
