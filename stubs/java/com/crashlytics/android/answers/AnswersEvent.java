/*
 * Stand-in (see Answers): the attributes an Answers event carries.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    /**
     * Unlike Answers, custom and built-in attributes share one unchecked map here, so a custom
     * attribute named "method" overwrites the built-in one.
     */
    public T putCustomAttribute(String key, String value) {
        return put(key, value);
    }
}
