// Stand-in for a device-identifier SDK client (renamed): call counters only.
package task;

import storage.IdentifierDbHelper;

public class IdentifierClient {
    public static int oaidCallCount, oaidSuccessCount, oaidNullCount, oaidErrorCount;
    public static int vaidCallCount, vaidSuccessCount, vaidNullCount, vaidErrorCount;
    public static int aaidCallCount, aaidSuccessCount, aaidNullCount, aaidErrorCount;
    public static IdentifierDbHelper dbHelper;

    public static String formatCounts(IdentifierClient client, int calls, int successes, int nulls, int errors) {
        return calls + "," + successes + "," + nulls + "," + errors;
    }
}
