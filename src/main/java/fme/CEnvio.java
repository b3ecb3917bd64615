/*
 * Shows a modal dialog for sending the candidatura over the Internet, with optional proxy fields,
 * an optional provisional reference of a candidatura to replace, and buttons to close and to print
 * a receipt. The constructor runs jbInit, which lays out every component by absolute bounds and
 * ends with setCheck so the editable fields match the two checkboxes. Button clicks reach the
 * *_actionPerformed methods through the separate adapter classes. Sending checks the replacement
 * reference and then calls CHEnvio.internet(). Printing draws the Recibo from the shared CBData
 * state, including the reference in CBData.T.
 */
package fme;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class CEnvio extends JDialog {
	JPanel jPanel_Enviar = new JPanel();
	JLabel jLabel_Enviar = new JLabel();
	JCheckBox jCheckBox_Proxy = new JCheckBox();
	JLabel jLabel_Proxy = new JLabel();
	JLabel jLabel_Porta = new JLabel();
	JTextField jTextField_Proxy = new JTextField();
	JTextField jTextField_Porta = new JTextField();
	JButton jButton_Enviar = new JButton();
	JLabel jLabel_Enviada = new JLabel();
	JLabel jLabel_T = new JLabel();
	JPanel jPanel_Substituir = new JPanel();
	JLabel jLabel_Substituir = new JLabel();
	JCheckBox jCheckBox_Confirmar = new JCheckBox();
	JTextField jTextField_T_Subst = new JTextField();
	JButton jButton_Cancel = new JButton();
	JButton jButton_Print = new JButton();
	
	//
	// Contructor
	//
	public CEnvio(Frame frame, String title, boolean modal) {
		// If jbInit throws, the trace is printed and pack is skipped, leaving the dialog partly
		// built.
		super(frame, title, modal);
		try {
			jbInit();	
			pack();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Passes modal as false, but jbInit calls setModal(true), so this dialog is modal as well.
	 */
	public CEnvio() {
		this(null, "", false);
	}
	
	/**
	 * The proxy address and port are editable only while the proxy box is ticked, and the
	 * reference field only while the replace box is ticked. Disabled fields are greyed with
	 * inactiveCaptionText rather than disabled, so their text stays readable.
	 */
	private void setCheck() {
		boolean b = jCheckBox_Proxy.isSelected();
		jTextField_Proxy.setEditable(b);
		jTextField_Porta.setEditable(b);
		jTextField_Proxy.setForeground((b)?Color.black:SystemColor.inactiveCaptionText);
		jTextField_Porta.setForeground((b)?Color.black:SystemColor.inactiveCaptionText);
		b = jCheckBox_Confirmar.isSelected();
		jTextField_T_Subst.setEditable(b);
		jTextField_T_Subst.setForeground((b)?Color.black:SystemColor.inactiveCaptionText);
	}
	//Component initialization
	private void jbInit() throws Exception  {
		// With a null layout, nothing is placed unless it has explicit bounds, so every component
		// below gets a Rectangle or setBounds call.
		getContentPane().setLayout( null );
		jPanel_Enviar.setBorder(fmeFrame.bordo_gravado);
		jPanel_Enviar.setBounds(new Rectangle( 16, 19, 528, 155));
		jPanel_Enviar.setLayout( null );
		jLabel_Enviar.setBounds(new Rectangle(18, 21, 276, 15));
		jLabel_Enviar.setText("Envio da Candidatura pela Internet");
		jLabel_Enviar.setFont(fmeFrame.letra_titulo);
		jCheckBox_Proxy.setBounds(new Rectangle( 22, 46, 234, 50));
		// The HTML wrapper lets the long text wrap over several lines inside the 50-pixel-high
		// checkbox instead of being cut off.
		jCheckBox_Proxy.setText("<html><div style='padding-left:6'>Usar um servidor proxy para a LAN (não aplicável a ligações por modem/ADSL ou VPN)</div></html>");
		jCheckBox_Proxy.addItemListener(new ItemListener() {
			public void itemStateChanged( ItemEvent e ) {
				setCheck();
			}
		});
		jLabel_Proxy.setBounds(new Rectangle( 26, 111, 58, 15));
		jLabel_Proxy.setText("Endereço");
		jTextField_Proxy.setBounds(new Rectangle( 82, 109, 90, 19));
		jTextField_Proxy.setBorder(fmeFrame.bordo_simples);
		jLabel_Porta.setBounds(new Rectangle( 186, 111, 34, 15));
		jLabel_Porta.setText("Porta");
		jTextField_Porta.setBounds(new Rectangle( 221, 109, 37, 19));
		jTextField_Porta.setBorder(fmeFrame.bordo_simples);
		jButton_Enviar.setBounds(new Rectangle( 327, 17, 176, 28));
		jButton_Enviar.setText("Enviar Candidatura");
		jButton_Enviar.addActionListener(new CEnvio_jButton_Enviar_actionAdapter(this));
		jLabel_Enviada.setBounds(new Rectangle( 328, 61, 178, 15));
		jLabel_Enviada.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Enviada.setText("Candidatura Enviada");
		jLabel_T.setBounds( 330, 81, 173, 20);
		jLabel_T.setHorizontalAlignment( SwingConstants.CENTER);
		jLabel_T.setFont( new java.awt.Font( "Dialog", Font.BOLD, 11 ) );
		jLabel_T.setForeground( Color.white );
		jLabel_T.setBackground( Color.red );
		// A JLabel paints its red background only when opaque, so this line is needed for the
		// white-on-red look.
		jLabel_T.setOpaque( true );
		jPanel_Substituir.setBorder(fmeFrame.bordo_gravado);
		jPanel_Substituir.setBounds(new Rectangle( 17, 185, 528, 103));
		jPanel_Substituir.setLayout( null );
		jLabel_Substituir.setBounds(new Rectangle( 17, 18, 276, 15));
		jLabel_Substituir.setText("Substituição de uma Candidatura");
		jLabel_Substituir.setFont(fmeFrame.letra_titulo);
		jCheckBox_Confirmar.setBounds(new Rectangle( 22, 48, 270, 34));
		jCheckBox_Confirmar.setText("<html><div style='padding-left:6'>Pretendo substituir a candidatura que recebeu a seguinte referência provisória:</div></html>");
		jCheckBox_Confirmar.addItemListener(new ItemListener() {
			public void itemStateChanged( ItemEvent e ) {
				setCheck();
			}
		});
		jTextField_T_Subst.setBounds( 330, 55, 173, 20);
		jTextField_T_Subst.setBorder(fmeFrame.bordo_simples);
		jTextField_T_Subst.setHorizontalAlignment( SwingConstants.CENTER );
		jTextField_T_Subst.setFont( new java.awt.Font( "Dialog", Font.BOLD, 11 ) );
		jButton_Cancel.setBounds(new Rectangle( 448, 299, 96, 26));
		jButton_Cancel.setText("Fechar");
		jButton_Cancel.addActionListener(new CEnvio_jButton_Cancel_actionAdapter(this));
		jButton_Print.setBounds(new Rectangle( 340, 299, 96, 26));
		jButton_Print.setText("Imprimir");
		jButton_Print.addActionListener(new CEnvio_jButton_Print_actionAdapter(this));
		jPanel_Enviar.add(jLabel_Enviar, null);
		jPanel_Enviar.add(jCheckBox_Proxy, null);
		jPanel_Enviar.add(jLabel_Proxy, null);
		jPanel_Enviar.add(jTextField_Proxy, null);
		jPanel_Enviar.add(jLabel_Porta, null);
		jPanel_Enviar.add(jTextField_Porta, null);
		jPanel_Enviar.add(jButton_Enviar, null);
		jPanel_Enviar.add(jLabel_Enviada, null);
		jPanel_Enviar.add(jLabel_T, null);
		jPanel_Substituir.add(jTextField_T_Subst, null);
		jPanel_Substituir.add(jCheckBox_Confirmar, null);
		jPanel_Substituir.add(jLabel_Substituir, null);
		getContentPane().add(jPanel_Enviar, null);
		getContentPane().add(jPanel_Substituir, null);
		getContentPane().add(jButton_Cancel, null);
		getContentPane().add(jButton_Print, null);

		setResizable(false);
		setModal(true);

	
		// Both checkboxes start unticked, so this greys out and locks the proxy, port and
		// reference fields before the dialog is first shown.
		setCheck();
	}
	void jButton_Enviar_actionPerformed(ActionEvent e) {
		if( jCheckBox_Confirmar.isSelected() ) {
			// The text is upper-cased first, so a lower-case t is accepted. It must be T, nine
			// digits, a hyphen and eight digits. For example, "t123456789-12345678" passes, while
			// "T12345678-12345678" (eight digits first) fails. On failure the text is selected for
			// retyping and nothing is sent. When the box is unticked, the field is not checked at
			// all.
			if( ! jTextField_T_Subst.getText().toUpperCase().matches("T\\d{9}-\\d{8}") ) {
				JOptionPane.showMessageDialog(null,"A referência provisória indicada não parece correcta.");
				jTextField_T_Subst.requestFocus();
				jTextField_T_Subst.selectAll();
				return ;
			}
		}
		
		CHEnvio.internet();
	}

	
	void jButton_Cancel_actionPerformed(ActionEvent e) {
		// Hides rather than disposes, so the field contents and checkbox states remain if the
		// dialog is shown again.
		hide();
	}

	/**
	 * Uses the default printer and page format with no print dialog. A PrinterException ends the
	 * job with no message.
	 */
	void jButton_Print_actionPerformed(ActionEvent e) {
		//Get a PrinterJob 
		PrinterJob pj = PrinterJob.getPrinterJob(); 
		
		//Create a PageFormat (==layout data) 
		PageFormat pf = pj.defaultPage(); 
		
		//set the PageFormat and the Printable 
		pj.setPrintable (new Recibo(), pf); 
		
		//print it 
		try{ 
			  pj.print(); 
		}catch (PrinterException e1) {
		}
	}

	//
	// Recibo impresso da candidatura enviada
	//
	private class Recibo implements Printable {
	    public int print(Graphics g, PageFormat pf, int page)
		         throws PrinterException {
		
		        // Only page index 0 is drawn, so the receipt is always a single page. Returning
		        // NO_SUCH_PAGE for index 1 ends the job.
		        if (page != 0) { return Printable.NO_SUCH_PAGE; }
		
		        Graphics2D g2d = (Graphics2D)g;
		
		        // Moves the origin to the printable area, so the coordinates below count from the
		        // page's margins.
		        g2d.translate(pf.getImageableX(), pf.getImageableY());

	        	g.setFont( new Font( "SansSerif", Font.PLAIN, 10 ) );

			// Takes the nine digits after the leading T, prefixes "1", and reads the result as
			// seconds, multiplied by 1000 into milliseconds. For example, "T234567890-…" gives
			// 1234567890 s, or 1234567890000 ms. CBData.T must hold at least ten characters, or
			// substring throws.
			Date t = new Date( 1000 * 
				(Long.parseLong("1"+CBData.T.substring(1,10))) );
			String d = new SimpleDateFormat("dd-MM-yyyy").format(t);		

	        	int y = 0;
			
		        g.setColor( Color.BLACK );
	        	// A black band 15 pixels high spans the full printable width. The white title is
	        	// drawn on it at baseline 12.
	        	g.fillRect( 0, y, (int)pf.getImageableWidth(), 15 );

	        	g.setColor( Color.WHITE );
	        	g.drawString( "PRODER - Programa de Desenvolvimento Rural", 2, y+12 );

		        g.setColor( Color.BLACK );
	        	// y holds the baseline of the last line drawn. A section whose data block has not
	        	// started adds nothing, so later lines move up. With both sections present, y goes
	        	// 40, 80, 100, 150, 170. With neither, it goes 70, 90.
	        	y += 20;

	        	if( CBData.Params.started ) {
				String s = CBData.Params.PAG.medida();
				y += 20;
	        		g.drawString( s, 8, y );
			}

	        	if( CBData.Promotor.started ) {
				String s = "Promotor: "+CBData.Promotor.getByName("nome").v;
				y += 40;
	        		g.drawString( s, 8, y );
				

				String s1 = "NIF: "+CBData.Promotor.getByName("nif").v;
				y += 20;
	        		g.drawString( s1, 8, y );
			}

			String s = "O pedido de apoio foi recebido no dia "+d;
			y += 50;
	        	g.drawString( s, 8, y );

			String s1 = "e obteve a referência provisória "+CBData.T;
			y += 20;
	        	g.drawString( s1, 8, y );

	        	// The frame starts just under the band at 22 and is y pixels tall, so its bottom
	        	// lies 22 pixels below the last baseline. For example, y=170 puts the bottom at
	        	// 192.
	        	g.drawRect( 0, 22, (int)pf.getImageableWidth(), y );
		 
       			return PAGE_EXISTS;
		}

	}
}
