/*
 * Reading walks the JSON token stream recursively, building ArrayList and HashMap containers and
 * calling itself for every nested value, while writing is handed to a stock Gson adapter for
 * Object. FACTORY is the way in: registered with Gson, it supplies this adapter whenever the
 * target type is a Map, so map-typed values are parsed here instead of by Gson's default object
 * handling.
 */
package `in`.solralio.dortavel.jscommunication

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.HashMap

/**
 * Reads JSON into plain lists and maps, keeping whole numbers as Long
 * instead of turning every number into a Double.
 */
class CustomizedObjectTypeAdapter : TypeAdapter<Any?>() {
    /**
     * Built from a fresh Gson with no extra registrations and used only by write, so serialized
     * output matches plain Gson.
     */
    private val delegate: TypeAdapter<Any?> = Gson().getAdapter(Any::class.java)
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        delegate.write(out, value)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Any? {
        // peek does not consume, and each branch consumes exactly one complete value, so the
        // recursive calls leave the reader on the next sibling or closing token.
        when (`in`.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                `in`.beginArray()
                while (`in`.hasNext()) {
                    list.add(read(`in`))
                }
                `in`.endArray()
                return list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map: MutableMap<String, Any?> = HashMap()
                `in`.beginObject()
                while (`in`.hasNext()) {
                    // If a key repeats, the later value overwrites the earlier one in the map.
                    map[`in`.nextName()] = read(`in`)
                }
                `in`.endObject()
                return map
            }
            JsonToken.STRING -> return `in`.nextString()
            JsonToken.NUMBER -> {
                // nextString gives the number's literal text: "3" has no dot and becomes 3L, "3.0"
                // becomes 3.0, "1e5" fails toLongOrNull and becomes 100000.0, and
                // "9223372036854775808" overflows Long and falls back to Double.
                val dbNum = `in`.nextString()
                return if (dbNum.indexOf('.') != -1) {
                    dbNum.toDouble()
                } else dbNum.toLongOrNull() ?: dbNum.toDouble()
            }
            JsonToken.BOOLEAN -> return `in`.nextBoolean()
            JsonToken.NULL -> {
                `in`.nextNull()
                return null
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Returning null for non-Map types lets Gson try its other factories for them.
                return if (Map::class.java.isAssignableFrom(type.rawType)) {
                    CustomizedObjectTypeAdapter() as TypeAdapter<T>
                } else {
                    null
                }
            }
        }
    }
}
