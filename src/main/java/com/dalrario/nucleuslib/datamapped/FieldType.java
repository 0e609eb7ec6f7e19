/*
 * Maps three field kinds to the integer codes 2, 3 and 4 and back again.
 */
package com.dalrario.nucleuslib.datamapped;

public enum FieldType {
	 DataPoint(2),
	 DeviceHealth(3),
	 EnvData(4);

	 private int type;
	 private FieldType (int type){
	  this.type = type;
	 }


 public int getFieldType() {
	 return type;
 }
 /**
  * Any code other than 2, 3 or 4 falls back to DataPoint, so setFieldType(9) returns DataPoint
  * instead of failing.
  */
 public static FieldType setFieldType(int type) {
	 switch (type) {
	 case 2:
	 	return DataPoint;
	 case 3:
	 	return DeviceHealth;
	 case 4:
	 	return EnvData;
	 }
	 return DataPoint;
 }
}
