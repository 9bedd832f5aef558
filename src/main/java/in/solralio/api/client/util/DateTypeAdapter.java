/*
 * Gson adapter that writes dates as text in the default-locale default date style and parses them
 * back with the same style, so only the calendar day survives a round trip.
 */
package in.solralio.api.client.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {
        return deserializeDate(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The raw interface hands over an Object, so anything but a Date fails the cast with
        // ClassCastException.
        return serializeDate((Date) src, typeOfSrc, context);
    }

    /**
     * Text that does not parse throws JsonParseException, as Gson's own date adapters do.
     */
    public Date deserializeDate(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException{
        // This initial value is always either replaced by the parse result or abandoned by the
        // throw.
        Date date = new Date();
        // A fresh formatter is made on each call, so no DateFormat instance is shared between
        // threads; the style holds no time of day, so a parsed date falls at midnight local time.
        DateFormat df = DateFormat.getDateInstance();
        try {
            date = df.parse(json.getAsString());
        }catch(ParseException e){
            throw new JsonParseException(e);
        }
        return date;
    }

    /**
     * Written in the same default-locale date format that deserializeDate parses. A null date
     * throws NullPointerException here.
     */
    public JsonElement serializeDate(Date date, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(DateFormat.getDateInstance().format(date));
    }
}
