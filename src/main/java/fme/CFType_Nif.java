/*
 * Checks a NIF as it is entered. Empty text means no value. Otherwise the text must parse with
 * FMT, be exactly nine characters, be all digits, start with 1, 2, 5, 6, 7, 8 or 9, and end in the
 * computed check digit. Each failure shows a dialog when interact is true.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_Nif extends CFTypeNumber {
	private static final long serialVersionUID = 1L;

	CFType_Nif() {
		FMT = new DecimalFormat("#########");
	}
	boolean setText(String _t, boolean interact) {
		v = null;
		
		if( _t.length() == 0 )
			return true;
		

		String erro = "<html>O NIF inserido não é válido.</html>";
		String erro1 = "<html>Deve inserir os 9 digitos do NIF.</html>";
		// Empty text has already returned above, so there is a first character to take.
		String digito=_t.substring(0,1);
		
	    boolean ok = super.setText(_t,interact);		

		if (ok==false)
			return ok;

		// The length counts the raw text, so separators or spaces make the text fail here even
		// when it parses.
		if (!(_t.length()==9)) ok=false;

		if (ok==false) {
		 if( interact ) JOptionPane.showMessageDialog(null, erro1,
						"NIF inválido", JOptionPane.ERROR_MESSAGE);
		 return ok;
		 }
		
		////// comprueba que sea un numero
		ok = _lib.is_digitsOnly(_t);
		
		if (ok==false) {
		 if( interact ) JOptionPane.showMessageDialog(null, erro,
					"NIF inválido", JOptionPane.ERROR_MESSAGE);
		 return ok;
		 }
		

	    if (digito.equals("T")) return true;   //caso especial


		////// primer digito permitido y digito de control en modulo 11 ///////////	
		String[] permitidos = {"1", "2", "5", "6", "7", "8", "9"}; 
		ok = false;
		for (int i=0;i<permitidos.length;i++) {
		  if (digito.equals(permitidos[i])) ok = true;
		}
		if (ok==false) {
		 if( interact ) JOptionPane.showMessageDialog(null, erro,
					"NIF inválido", JOptionPane.ERROR_MESSAGE);
		 return ok;
		 }
			long cdg=0;
			Character zero = new Character('0');
			Character ch;
			
			// The first eight digits are weighted 2 to 9 from the left, the sum is taken mod 11,
			// and 10 maps to 0. For 123456789: 2+6+12+20+30+42+56+72 = 240, and 240 mod 11 = 9,
			// which matches the last digit.
			for (int k=0;k<8;k++) {
				digito= _t.substring(k,k+1);
				char[] d=digito.toCharArray();
				ch =new Character(d[0]);
				cdg = cdg + ((ch.charValue()-zero.charValue()) * (k+2));
			}
			cdg = cdg % 11;
			Character ultimo;
			if (cdg==10) {
				ultimo = zero;
				cdg = 0;
			}
			else {
			 	char asciiChar[] = { (char)(zero.charValue () + cdg) };
			 	ultimo = new Character(asciiChar[0]);
			}
			
			if (!ultimo.toString().equals(_t.substring(8,9))) {  
		
			  if( interact ) JOptionPane.showMessageDialog(null, erro,
								"NIF inválido", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			return true;
	}

	/**
	 * Only digits can be typed, so '-', ',' and '.' are refused here, unlike in CFTypeNumber.
	 */
	boolean acceptKey( char c ) {
		// Aceitar digitos
		if( Character.isDigit(c) ) 
			return true;
		return false;
	}
}
