/*
 * Immutable value object for a radio station. It holds names and descriptive text, country and
 * region codes, three levels of map coordinates with zoom (station, country, region), a category
 * id list and a stream list. equals and hashCode cover all nineteen fields in declaration order.
 * stationName, slug, description, categoryIds, countryCode, countryName and streams are
 * dereferenced directly in equals, so they must be non-null. The remaining fields are compared
 * through h_2.a and hashed as 0 when null. Any field added must go into both methods to keep equal
 * stations hashing alike.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.List;

public final class RadioStation {
   public final long stationId;

   public final String stationName;

   public final String slug;

   public final String description;

   public final String logoUrl;

   /**
    * Declared as Object although the constructor accepts a List. equals and hashCode dispatch to
    * the runtime list's own methods, so element order and content decide the result.
    */
   public final Object categoryIds;

   public final String countryCode;

   public final String countryName;

   public final String regionCode;

   public final String regionName;

   /**
    * Boxed Double so a missing coordinate can be null. It is compared through h_2.a and hashed as
    * 0 when null.
    */
   public final Double latitude;

   public final Double longitude;

   public final Double countryLatitude;

   public final Double countryLongitude;

   /**
    * Boxed Integer, so a zoom level may be absent (null) rather than defaulting to 0.
    */
   public final Integer countryZoom;

   public final Double regionLatitude;

   public final Double regionLongitude;

   public final Integer regionZoom;

   /**
    * Like categoryIds, stored as Object and compared and hashed through whatever list was passed
    * in.
    */
   public final Object streams;

   /**
    * Stores every argument by reference, with no checks. The two lists stay shared with the
    * caller, so later changes to them change this station's equality and hash.
    */
   public RadioStation(long stationId, String stationName, String slug, String description, String logoUrl, List categoryIds, String countryCode, String countryName, String regionCode, String regionName, Double latitude, Double longitude, Double countryLatitude, Double countryLongitude, Integer countryZoom, Double regionLatitude, Double regionLongitude, Integer regionZoom, List streams) {
      this.stationId = stationId;
      this.stationName = stationName;
      this.slug = slug;
      this.description = description;
      this.logoUrl = logoUrl;
      this.categoryIds = categoryIds;
      this.countryCode = countryCode;
      this.countryName = countryName;
      this.regionCode = regionCode;
      this.regionName = regionName;
      this.latitude = latitude;
      this.longitude = longitude;
      this.countryLatitude = countryLatitude;
      this.countryLongitude = countryLongitude;
      this.countryZoom = countryZoom;
      this.regionLatitude = regionLatitude;
      this.regionLongitude = regionLongitude;
      this.regionZoom = regionZoom;
      this.streams = streams;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadioStation)) {
         return false;
      } else {
         RadioStation station = (RadioStation)other;
         long otherId = station.stationId;
         if (this.stationId != otherId) {
            // The non-null text fields are compared with a direct .equals on this side's value.
            return false;
         } else if (!this.stationName.equals(station.stationName)) {
            return false;
         } else if (!this.slug.equals(station.slug)) {
            return false;
         } else if (!this.description.equals(station.description)) {
            return false;
         } else if (!h_2.a(this.logoUrl, station.logoUrl)) {
            return false;
         } else if (!this.categoryIds.equals(station.categoryIds)) {
            return false;
         } else if (!this.countryCode.equals(station.countryCode)) {
            return false;
         } else if (!this.countryName.equals(station.countryName)) {
            return false;
         } else if (!h_2.a(this.regionCode, station.regionCode)) {
            return false;
         } else if (!h_2.a(this.regionName, station.regionName)) {
            // Coordinates and zooms are compared through h_2.a because each may be null.
            return false;
         } else if (!h_2.a(this.latitude, station.latitude)) {
            return false;
         } else if (!h_2.a(this.longitude, station.longitude)) {
            return false;
         } else if (!h_2.a(this.countryLatitude, station.countryLatitude)) {
            return false;
         } else if (!h_2.a(this.countryLongitude, station.countryLongitude)) {
            return false;
         } else if (!h_2.a(this.countryZoom, station.countryZoom)) {
            return false;
         } else if (!h_2.a(this.regionLatitude, station.regionLatitude)) {
            return false;
         } else if (!h_2.a(this.regionLongitude, station.regionLongitude)) {
            return false;
         } else if (!h_2.a(this.regionZoom, station.regionZoom)) {
            return false;
         } else {
            return this.streams.equals(station.streams);
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.stationId;
      // The long id is folded by XOR-ing its two 32-bit halves, then multiplied by 31 before the
      // name is mixed in.
      int result = ViewHelpers.hashWithSeed((int)(id ^ id >>> 32) * 31, 31, this.stationName);
      result = ViewHelpers.hashWithSeed(result, 31, this.slug);
      result = ViewHelpers.hashWithSeed(result, 31, this.description);
      result = (result + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
      // The category list hash is added to the running value and multiplied by 31 before
      // countryCode is mixed in.
      result = ViewHelpers.hashWithSeed((this.categoryIds.hashCode() + result) * 31, 31, this.countryCode);
      result = ViewHelpers.hashWithSeed(result, 31, this.countryName);
      result = (result + (this.regionCode == null ? 0 : this.regionCode.hashCode())) * 31;
      result = (result + (this.regionName == null ? 0 : this.regionName.hashCode())) * 31;
      // Double.hashCode folds the bits of the value. A null coordinate and 0.0 both contribute 0
      // here, since 0.0 has all-zero bits, so such stations collide in the hash and only equals
      // separates them.
      result = (result + (this.latitude == null ? 0 : this.latitude.hashCode())) * 31;
      result = (result + (this.longitude == null ? 0 : this.longitude.hashCode())) * 31;
      result = (result + (this.countryLatitude == null ? 0 : this.countryLatitude.hashCode())) * 31;
      result = (result + (this.countryLongitude == null ? 0 : this.countryLongitude.hashCode())) * 31;
      result = (result + (this.countryZoom == null ? 0 : this.countryZoom.hashCode())) * 31;
      result = (result + (this.regionLatitude == null ? 0 : this.regionLatitude.hashCode())) * 31;
      result = (result + (this.regionLongitude == null ? 0 : this.regionLongitude.hashCode())) * 31;
      result = (result + (this.regionZoom == null ? 0 : this.regionZoom.hashCode())) * 31;
      // streams is mixed in last without a further multiply, matching its place as the final check
      // in equals.
      return this.streams.hashCode() + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RadioStation(id=");
      builder.append(this.stationId);
      // The station name is labelled "name" in the text, not stationName.
      builder.append(", name=");
      builder.append(this.stationName);
      builder.append(", slug=");
      builder.append(this.slug);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", logoUrl=");
      builder.append(this.logoUrl);
      builder.append(", categoryIds=");
      builder.append(this.categoryIds);
      builder.append(", countryCode=");
      builder.append(this.countryCode);
      builder.append(", countryName=");
      builder.append(this.countryName);
      builder.append(", regionCode=");
      builder.append(this.regionCode);
      builder.append(", regionName=");
      builder.append(this.regionName);
      builder.append(", latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(", countryLatitude=");
      builder.append(this.countryLatitude);
      builder.append(", countryLongitude=");
      builder.append(this.countryLongitude);
      builder.append(", countryZoom=");
      builder.append(this.countryZoom);
      builder.append(", regionLatitude=");
      builder.append(this.regionLatitude);
      builder.append(", regionLongitude=");
      builder.append(this.regionLongitude);
      builder.append(", regionZoom=");
      builder.append(this.regionZoom);
      builder.append(", streams=");
      builder.append(this.streams);
      builder.append(")");
      return builder.toString();
   }
}
