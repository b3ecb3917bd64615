/*
 * Converts between the text of a numeric field and a Number in v, using the DecimalFormat FMT that
 * a subclass must set (CFType_Nif does so in its constructor). A second string form goes through
 * _lib.to_double and _lib.to_string.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFTypeNumber extends CFType {

	DecimalFormat FMT;
	
	Number v;
	
	
	boolean setText(String _t, boolean interact) {
		// v is cleared first, so a failed parse leaves it null. The error dialog appears only when
		// interact is true.
		v = null;
		try {
			v = FMT.parse(_t);
		}catch(Exception p) { 
			if( interact )
				JOptionPane.showMessageDialog(null,
					"Valor inválido.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
    boolean setString(String s){
    	if (s.length()==0) {
	    	  v = null;
	    	  return true;
    	}
    	v = new Double(_lib.to_double(s));
    	return true;
    }
	boolean setValue(Object _v) {
		v = (Number)_v;
		return true;
	}
	
    String getText(){
    	if( v == null )
    	  return "";
    	// Zero is shown as an empty field, just like null, so a stored 0 and no value look the
    	// same on screen.
    	if( v.doubleValue() == 0 )
    	  return "";
    	return FMT.format(v);
    }
    String getString(){
    	if( v == null )
    	  return "";
    	return _lib.to_string(v.doubleValue());
    }
	Object getValue() {
		return v;
	}
	/**
	 * Judges single keystrokes only; the combined text is checked later by setText.
	 */
	boolean acceptKey( char c ) {
		// Aceitar digitos
		if( Character.isDigit(c) ) 
			return true;

		// Aceitar virgula
		if( c == ',' )
			return true;

		// Aceitar ponto
		if( c == '.' )
			return true;

		// Aceitar Sinal negativo
		if( c == '-' )
			return true;

		return false;
	}
}
