/*
 * Checks SFTPTransfer's constructor defaults and an equality that leaves out the timeout. It then
 * stores two transfers and finds the download by local path, remote path prefix and upload flag,
 * and the upload by its timeout.
 */
package io.github.elvero.ssh.api.model.sftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.elvero.ssh.api.model.JdoTestSupport;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class SFTPTransferTest extends JdoTestSupport {

    @Test
    void defaultsAndEqualityIgnoringTimeout() {
        SFTPTransfer transfer = new SFTPTransfer(null, null, "/tmp/a", "/srv/a");
        // The four-argument constructor sets timeout to -1 and upload to true.
        assertEquals(-1, transfer.getTimeout());
        assertTrue(transfer.isUpload());
        SFTPTransfer withTimeout = new SFTPTransfer(null, null, "/tmp/a", "/srv/a", 30);
        // Timeout 30 against -1 still compares and hashes equal, while flipping upload below makes
        // them differ.
        assertEquals(transfer, withTimeout);
        assertEquals(transfer.hashCode(), withTimeout.hashCode());
        withTimeout.setUpload(false);
        assertNotEquals(transfer, withTimeout);
    }

    @Test
    void storedTransfersAreFoundByEachField() {
        SFTPTransfer download = new SFTPTransfer(null, null, "/tmp/app.log", "/var/log/app.log", 30);
        download.setUpload(false);
        // download is never stored; the stored twin is equal to it, so the checks below compare by
        // equality, not by identity.
        SFTPTransfer stored = new SFTPTransfer(null, null, "/tmp/app.log", "/var/log/app.log", 30);
        stored.setUpload(false);
        store(new SFTPTransfer(null, null, "/tmp/report.txt", "/srv/report.txt"), stored);

        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            QSFTPTransfer transfer = QSFTPTransfer.candidate();
            assertEquals(download, pm.newJDOQLTypedQuery(SFTPTransfer.class).filter(transfer.localPath.eq("/tmp/app.log")).executeUnique());
            assertEquals(download, pm.newJDOQLTypedQuery(SFTPTransfer.class).filter(transfer.remotePath.startsWith("/var/")).executeUnique());
            assertEquals(download, pm.newJDOQLTypedQuery(SFTPTransfer.class).filter(transfer.upload.eq(false)).executeUnique());
            // Only the transfer built without a timeout holds -1; the stored download has 30.
            SFTPTransfer upload = pm.newJDOQLTypedQuery(SFTPTransfer.class).filter(transfer.timeout.eq(-1)).executeUnique();
            assertEquals("/srv/report.txt", upload.getRemotePath());
            assertTrue(upload.isUpload());
        }
    }
}
