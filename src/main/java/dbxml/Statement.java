package dbxml;

/**
 * One rule of a table element in the database xml (recreate, columns, sql, values, insert).
 */
public interface Statement {
}
