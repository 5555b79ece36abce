package app.analytics;

/**
 * The tab DAO as the database hands it out; TabDao2 is its only implementation.
 */
public interface TabDao {
    void insertAll(Tab... tabs);
}
