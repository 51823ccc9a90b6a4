/*
 * Parses and writes LocationItem JSON with Moshi. Every field is nullable and has no default, so
 * fromJson keeps no mask: keys that never appear stay null, and the constructor is always called
 * directly. The geo_location object is handed to the adapter Moshi finds for
 * LocationItem.GeoLocation, the LocationItem_GeoLocationJsonAdapter class.
 */
package com.selvilor.mymoney.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationItem>() {
  /**
   * The order of the keys here fixes the indices handled by the when below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("class_category", "geo_location", "name", "population", "state_name")

  /**
   * This one string adapter serves class_category, name and state_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "classCategory")

  private val nullableGeoLocationAdapter: JsonAdapter<LocationItem.GeoLocation?> =
      moshi.adapter(LocationItem.GeoLocation::class.java, emptySet(), "geoLocation")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "population")

  override fun fromJson(reader: JsonReader): LocationItem {
    var classCategory: String? = null
    var geoLocation: LocationItem.GeoLocation? = null
    var name: String? = null
    var population: Int? = null
    var stateName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its later value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> classCategory = stringAdapter.fromJson(reader)
        1 -> geoLocation = nullableGeoLocationAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> population = nullableIntAdapter.fromJson(reader)
        4 -> stateName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any key absent from the JSON reaches the constructor as null.
    return LocationItem(classCategory, geoLocation, name, population, stateName)
  }

  /**
   * Throws on a null item instead of writing JSON null; all five keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: LocationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class_category")
    stringAdapter.toJson(writer, value_.classCategory)
    writer.name("geo_location")
    nullableGeoLocationAdapter.toJson(writer, value_.geoLocation)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("population")
    nullableIntAdapter.toJson(writer, value_.population)
    writer.name("state_name")
    stringAdapter.toJson(writer, value_.stateName)
    writer.endObject()
  }

  /**
   * 34 = 21 for the prefix + 12 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LocationItem").append(')')
  }
}
