/*
 * Converts the lat/lon pair nested in a location item to and from JSON. Both coordinates share one
 * nullable Double adapter, absent keys stay null, and unknown keys are skipped.
 */
package com.selvilor.mymoney.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationItem_GeoLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationItem.GeoLocation>() {
  /**
   * lat is index 0 and lon is index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  override fun fromJson(reader: JsonReader): LocationItem.GeoLocation {
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lon = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"lat": 1.5} yields GeoLocation(1.5, null).
    return LocationItem.GeoLocation(lat, lon)
  }

  /**
   * Throws on a null value; both keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: LocationItem.GeoLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LocationItem.GeoLocation").append(')')
  }
}
