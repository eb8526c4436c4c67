package app.movie;

/**
 * Пара строковых значений.
 */
public final class StringPair {
    /**
     * Both values are fixed at construction, and neither is checked for null.
     */
    public final String first;
    public final String second;

    /**
     * Конструктор
     *
     * @param first  значение
     * @param second значение
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
