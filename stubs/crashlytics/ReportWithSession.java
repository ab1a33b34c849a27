// Stand-in for the crash reporter's enqueued report: its session id and the file it was read from.
package crashlytics;

import java.io.File;

public final class ReportWithSession {
    private final String sessionId;
    private final File reportFile;

    public ReportWithSession(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
