// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T value);
    T fromJson(JsonElement json);
}
