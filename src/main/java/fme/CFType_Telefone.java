/*
 * Stores the typed phone text as is and accepts it when it is empty, exactly nine digits, or some
 * prefix, three digits, a space and nine digits.
 */
package fme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

class CFType_Telefone extends CFType {
	private static final long serialVersionUID = 1L;

	String v;
	
	boolean setText(String _v, boolean interact) {
		// v is assigned before validation, so rejected text stays in v.
		v = _v;
		if( _v.length() == 0 )
			return true;
		
		String erro = "<html>Nº de Telefone inválido.<br/>Deve ter 9 dígitos.</html>";
		
		Pattern p1 = Pattern.compile("\\d{9}");
		Matcher m1 = p1.matcher(v);
		boolean matchFound1 = m1.matches();
	
		// For example, "+351 912345678" matches: ".+" takes "+", then "351", a space, and nine
		// digits.
		Pattern p2 = Pattern.compile(".+\\d{3} \\d{9}");
		Matcher m2 = p2.matcher(v);
		boolean matchFound2 = m2.matches();

		if( matchFound1 || matchFound2 )
			return true;
		
		// The error dialog appears only when interact is true.
		if (interact)
			JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	boolean setString(String s){
    		v = s;
    		return true;
	}
	
	String getText(){
		return v;
	}
	String getString(){
		return v;
	}
}
