SET NAMES utf8mb4;
CREATE DATABASE IF NOT EXISTS base1 CHARACTER SET utf8mb4;
USE base1;
DROP TABLE IF EXISTS regions;
CREATE TABLE regions (
  code VARCHAR(3),
  Departement VARCHAR(60),
  prefecture VARCHAR(60),
  region VARCHAR(60)
);
INSERT INTO regions VALUES
  ('04', 'Alpes-de-Haute-Provence', 'Digne-les-Bains', 'Provence-Alpes-Côte d''Azur'),
  ('13', 'Bouches-du-Rhône', 'Marseille', 'Provence-Alpes-Côte d''Azur'),
  ('21', 'Côte-d''Or', 'Dijon', 'Bourgogne-Franche-Comté'),
  ('22', 'Côtes-d''Armor', 'Saint-Brieuc', 'Bretagne'),
  ('2A', 'Corse-du-Sud', 'Ajaccio', 'Corse'),
  ('33', 'Gironde', 'Bordeaux', 'Nouvelle-Aquitaine'),
  ('35', 'Ille-et-Vilaine', 'Rennes', 'Bretagne'),
  ('59', 'Nord', 'Lille', 'Hauts-de-France'),
  ('75', 'Paris', 'Paris', 'Île-de-France'),
  ('95', 'Val-d''Oise', 'Cergy', 'Île-de-France');
CREATE USER IF NOT EXISTS 'client'@'localhost' IDENTIFIED BY 'CHANGEME';
GRANT SELECT ON base1.* TO 'client'@'localhost';
