/*
 * Wraps a SQLite connection and turns SQL text into statement objects. prepare skips leading
 * whitespace and comments, takes the first three characters of the uppercased text, and classifies
 * the statement from them. Transaction control gets a SimpleStatement tagged with its transaction
 * type, journal_mode assignments get a SimpleStatement around a QueryStatement, and row-returning
 * statements get a QueryStatement. Everything else gets a plain SimpleStatement. close closes the
 * wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqlConnection implements AutoCloseable {
    public final SqliteConnection connection;

    public SqlConnection(SqliteConnection connection) {
        connection.getClass();
        this.connection = connection;
    }

    public final SqlStatement prepare(String sql) {
        sql.getClass();
        SqliteConnection connection = this.connection;
        // A closed connection fails with error code 21 before any parsing.
        boolean open = connection.isOpen();
        StatementKind kind = null;
        if (!open) {
            SqlErrors.fail("connection is closed", 21);
            throw null;
        }
        // Uppercasing with Locale.ROOT keeps keyword matching independent of the device locale.
        String upper = StringUtils.trim(sql).toString().toUpperCase(Locale.ROOT);
        upper.getClass();
        // The scan stops two characters before the end so that lookahead at index + 1 stays in
        // range; text of two characters or fewer never yields a prefix and becomes a plain
        // SimpleStatement.
        int limit = upper.length() - 2;
        int prefixIndex = -1;
        // skip leading whitespace and comments to find where the statement starts
        if (limit >= 0) {
            int index = 0;
            scan: while (index < limit) {
                char current = upper.charAt(index);
                if (Intrinsics.compare(current, 32) > 0) {
                    if (current != '-') {
                        if (current == '/') {
                            int next = index + 1;
                            if (upper.charAt(next) == '*') {
                                int after;
                                do {
                                    next++;
                                    next = StringUtils.indexOf(upper, '*', next, 4);
                                    if (next < 0) {
                                        break scan;
                                    }
                                    after = next + 1;
                                } while (after < limit && upper.charAt(after) != '/');
                                index = next + 2;
                                continue;
                            }
                        }
                        prefixIndex = index;
                        break;
                    }
                    if (upper.charAt(index + 1) != '-') {
                        prefixIndex = index;
                        break;
                    }
                    index += 2;
                    index = StringUtils.indexOf(upper, '\n', index, 4);
                    if (index < 0) {
                        break;
                    }
                }
                index++;
            }
        }
        String prefix;
        if (prefixIndex >= 0 && prefixIndex <= upper.length()) {
            prefix = upper.substring(prefixIndex, Math.min(prefixIndex + 3, upper.length()));
        } else {
            prefix = null;
        }
        if (prefix == null) {
            return new SimpleStatement(connection, sql);
        }
        TransactionType transaction;
        // For transaction statements, BEG picks EXCLUSIVE or IMMEDIATE when that word appears
        // anywhere in the text and deferred otherwise; COM and END both end a transaction; ROL
        // counts only without ' TO ', so rolling back to a savepoint stays an ordinary statement.
        switch (prefix.hashCode()) {
            case 65636:
                if (!prefix.equals("BEG")) {
                    transaction = null;
                    break;
                }
                if (StringUtils.contains(upper, "EXCLUSIVE", false)) {
                    transaction = TransactionType.BEGIN_EXCLUSIVE;
                    break;
                }
                if (StringUtils.contains(upper, "IMMEDIATE", false)) {
                    transaction = TransactionType.BEGIN_IMMEDIATE;
                    break;
                }
                transaction = TransactionType.BEGIN_DEFERRED;
                break;
            case 66913:
                if (prefix.equals("COM")) {
                    transaction = TransactionType.END;
                    break;
                }
                transaction = null;
                break;
            case 68795:
                if (!prefix.equals("END")) {
                    transaction = null;
                    break;
                }
                transaction = TransactionType.END;
                break;
            case 81327:
                if (prefix.equals("ROL") && !StringUtils.contains(upper, " TO ", false)) {
                    transaction = TransactionType.ROLLBACK;
                    break;
                }
                transaction = null;
                break;
            default:
                transaction = null;
                break;
        }
        if (transaction != null) {
            return new SimpleStatement(connection, sql, transaction);
        }
        if (prefix.equals("PRA")) {
            String lower = upper.toLowerCase(Locale.ROOT);
            lower.getClass();
            if (StringUtils.contains(StringUtils.substringAfter(lower, "journal_mode", ""), "=", false)) {
                kind = StatementKind.JOURNAL_MODE;
            }
        }
        if (kind != null) {
            return new SimpleStatement(connection, sql, new QueryStatement(connection, sql));
        }
        // Statements starting with SEL, PRA or WIT return rows and get a QueryStatement;
        // everything else, including unrecognized prefixes, becomes a SimpleStatement.
        int hashCode = prefix.hashCode();
        if (hashCode != 79487 ? hashCode != 81978 ? hashCode == 85954 && prefix.equals("WIT") : prefix.equals("SEL")
                : prefix.equals("PRA")) {
            return new QueryStatement(connection, sql);
        }
        return new SimpleStatement(connection, sql);
    }

    @Override
    public final void close() throws IOException {
        connection.close();
    }
}
