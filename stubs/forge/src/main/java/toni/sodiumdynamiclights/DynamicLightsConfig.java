// Stand-in for Sodium Dynamic Lights' DynamicLightsConfig.
package toni.sodiumdynamiclights;

public class DynamicLightsConfig {
    public static final Specs SPECS = new Specs();
    private final Value<Boolean> entitiesLightSource = new Value<>(false);
    private final Value<Boolean> selfLightSource = new Value<>(false);

    public Value<Boolean> getEntitiesLightSource() { return entitiesLightSource; }

    public Value<Boolean> getSelfLightSource() { return selfLightSource; }

    public static class Value<T> {
        private T value;

        public Value(T value) { this.value = value; }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class Specs {
        public int saves;

        /**
         * Here save only counts its calls and writes nothing, whereas the real config's save
         * persists the settings.
         */
        public void save() { saves++; }
    }
}
