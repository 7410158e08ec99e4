package app.ui2

/** The level RadioPanel shows: countries, the regions of one country, or a list of stations. */
enum class BrowseLevel {
    COUNTRIES,
    REGIONS,
    STATIONS
}
