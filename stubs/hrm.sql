-- Stand-in for the HRM module's tables, which are not here.
CREATE DATABASE IF NOT EXISTS vgdb;
USE vgdb;

CREATE TABLE IF NOT EXISTS hrm_employee (
	cEmployeeID VARCHAR(10) PRIMARY KEY,
	cProperName VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS hrm_user (
	cUserID VARCHAR(10) PRIMARY KEY
);
