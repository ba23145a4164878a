// Stand-in for DataFixerUpper's DynamicOps: converts a format's values to and from JSON, the codecs' common form.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T value);
    T fromJson(JsonElement json);
}
