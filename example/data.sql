-- A few rows to type in the example's login panel; the tests read them too.
USE vgdb;

REPLACE INTO com_location VALUES ('MNL', 'Manila Branch'), ('CEB', 'Cebu Branch');
REPLACE INTO com_reportheader VALUES (1, 'MNL', 'VG Financing Corporation', '123 Rizal Avenue, Manila');

REPLACE INTO hrm_employee VALUES ('E001', 'Juan Dela Cruz'), ('E002', 'Maria Santos'), ('E003', 'Pedro Reyes');
REPLACE INTO hrm_user VALUES ('E001'), ('E002');

REPLACE INTO com_apps VALUES ('LOAN', 'Loans'), ('COLL', 'Collections');
REPLACE INTO com_approle VALUES ('ADMIN', 'Administrator'), ('CLERK', 'Clerk');
REPLACE INTO com_appaction VALUES ('ADD', 'Add'), ('EDIT', 'Edit'), ('VIEW', 'View');
REPLACE INTO com_approlesys VALUES ('LOAN', 'ADMIN'), ('LOAN', 'CLERK');
REPLACE INTO com_approleinteractions VALUES ('ADMIN', 'ADD'), ('ADMIN', 'EDIT'), ('ADMIN', 'VIEW'), ('CLERK', 'VIEW');
REPLACE INTO com_appuserinteractions VALUES ('E001', 'LOAN', 'ADMIN', '1111'), ('E001', 'COLL', 'CLERK', '0001');
