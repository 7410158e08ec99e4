package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.work.Data (WorkManager is not on Maven Central): the key-value input of a
 * worker.
 */
public final class Data {
    public static final Data EMPTY = new Data(Collections.emptyMap());
    private final Map values;

    Data(Map values) {
        this.values = Collections.unmodifiableMap(new HashMap(values));
    }

    public String getString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Map getKeyValueMap() {
        return this.values;
    }

    public static final class Builder {
        private final Map values = new HashMap();

        public Builder putString(String key, String value) {
            this.values.put(key, value);
            return this;
        }

        /**
         * No size check here, unlike WorkManager, whose build throws IllegalStateException when
         * the serialized data exceeds its limit.
         */
        public Data build() {
            return new Data(this.values);
        }
    }
}
