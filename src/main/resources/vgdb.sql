-- The vgdb schema of the library's entities.
CREATE DATABASE IF NOT EXISTS vgdb;
USE vgdb;

CREATE TABLE IF NOT EXISTS com_location (
	cLocationID VARCHAR(10) PRIMARY KEY,
	cLocationDesc VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS com_reportheader (
	nHeaderID INT AUTO_INCREMENT PRIMARY KEY,
	cLocationID VARCHAR(10),
	cCompanyName VARCHAR(100),
	cAddress VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS com_apps (
	cSystemID VARCHAR(10) PRIMARY KEY,
	cSystemDesc VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS com_approle (
	cRoleID VARCHAR(10) PRIMARY KEY,
	cRoleDesc VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS com_appaction (
	cActionID VARCHAR(10) PRIMARY KEY,
	cActionDesc VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS com_approlesys (
	cSystemID VARCHAR(10),
	cRoleID VARCHAR(10),
	PRIMARY KEY (cSystemID, cRoleID)
);

CREATE TABLE IF NOT EXISTS com_approleinteractions (
	cRoleID VARCHAR(10),
	cActionID VARCHAR(10),
	PRIMARY KEY (cRoleID, cActionID)
);

CREATE TABLE IF NOT EXISTS com_appuserinteractions (
	cUserID VARCHAR(10),
	cSystemID VARCHAR(10),
	cRoleString VARCHAR(100),
	cAccess VARCHAR(100),
	PRIMARY KEY (cUserID, cSystemID)
);
