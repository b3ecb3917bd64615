/*
 * Starts the form application and holds the static state its other classes share. The constructor
 * can remove leftover files and replace the jar. It then builds the main frame from two config
 * files, sets up CTabelas and CBData, and can report an update to a remote service. Finally it
 * centres and shows the window and creates a private temp folder. The static file helpers resolve
 * names inside that temp folder, so create_TempFolder must run before them. validaCand asks a
 * remote service whether the current application may be submitted, and it may correct the
 * application year.
 */
package fme;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

public class fmeMain
{
	/**
	 * Set by the constructor to two default config names. A reconfig uses only the first.
	 */
	static String[] Config = null;
	
	/**
	 * The single main window. configure needs it to be built first.
	 */
	static fmeFrame frame = null;
	static Desktop desktop = null;
	/**
	 * Stays false unless the platform supports Desktop with the OPEN action.
	 */
	static boolean canOpen = false;

	static final String xmlenc = "ISO-8859-1";
	/**
	 * The declared encoding must match xmlenc, because this header is prepended to XML that is
	 * re-encoded with xmlenc.
	 */
	static final String xmltag = "<?xml version='1.0' encoding='ISO-8859-1'?>\n";
	static final String prefix = "candidatura_";
	static final String sufix = ".xml";
	static final String lista = "lista_de_candidaturas";
	static final String unica = "candidatura_isolada";
	
	/**
	 * Null until create_TempFolder succeeds, and null again after delete_TempFolder. tempFile
	 * dereferences it.
	 */
	static File TempFolder = null;
	static File LastFile = null;
	static File DocDir = FileSystemView.getFileSystemView().getHomeDirectory();
	
	static String agrupamento = null;
	static String componente = null;
	
	/**
	 * The order matters: cleanup and update run before any UI exists, and the temp folder is
	 * created only after the frame is visible.
	 */
	public fmeMain(boolean update, boolean clean, boolean showmsg)
	{	
		if(clean)
		{
			try
			{
				// Finds the running jar's path and URL-decodes it (for example "%20" becomes a
				// space), then swaps ".jar" for "_run.jar". For example, "/app/fme.jar" becomes
				// "/app/fme_run.jar".
				File run = new File(URLDecoder.decode( this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8") .replace(".jar", "_run.jar"));
				if(run.exists())
					run.delete();
				
				File form = new File("form.zip");
				if(form.exists())
					form.delete();
				
				File data = new File("./data");
				String[] files = data.list();
				// Files are removed first because delete() only removes a directory once it is
				// empty. Any error here ends the cleanup quietly through the catch.
				for(int i = 0; i != files.length; i++)
					new File("./data/" + files[i]).delete();
				data.delete();
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
		}
		if(update)
		{
			System.out.println("Updating...");
			try
			{
				// If the update fails, a dialog is shown and startup continues with the current
				// jar.
				new FormUpdater().replaceJar();
			}
			catch (Exception ex)
			{
				JOptionPane.showMessageDialog(null, "Não foi possível actualizar o formulário para a versão 4.01 de 2014-08-20. Por favor dirija-se ao site www.proder.pt e descarregue a nova versão do formulário.");
				ex.printStackTrace();
			}
		}

		Config = new String[] {"cfg-default.xml", "fme-default.xml" };
                
		frame = new fmeFrame(Config);
                
		// Both must be constructed before CBData.componente is read below.
		new CTabelas();
		new CBData();

		// Copied before clear() so the value survives the reset of the form data.
		componente = CBData.componente;

		CBData.clear();
                

		if(showmsg)
                {
			JOptionPane.showMessageDialog(null, "O formulário foi atualizado para a versão 4.01 de 2014-08-20", "Sucesso", JOptionPane.INFORMATION_MESSAGE);
			
			try {
				System.out.println("Calling https://balcao.proder.pt//validacoesform/DownloadIncrement/"+CBData.aviso+"/"+"4.01 de 2014-08-20".replace(" ", "%20"));
				// The version label has its spaces turned into %20 so it can form a URL path
				// segment. The reply is only logged.
				URL url = new URL(CBData.balcao + "//validacoes/formDownloadIncrement/"+CBData.aviso+"/"+"4.01 de 2014-08-20".replace(" ", "%20"));
		 
				BufferedInputStream in;
				
				StringBuffer response;
		        
				in = new BufferedInputStream(url.openStream());
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
		        byte data[] = new byte[512];
		        // Reads up to 512 bytes at a time until read returns -1 at end of stream.
		        int readed = in.read(data, 0, 512);
		        while(readed != -1)
		        {
		            baos.write(data, 0, readed);
		            readed = in.read(data, 0, 512);
		        }
		        // Decoded with the platform default charset.
		        response = new StringBuffer(new String(baos.toByteArray()));
		        baos.close();
		        in.close();
		        
		        System.out.println("Response: " + response);
				} catch (Exception  ex) {
						ex.printStackTrace();
				}
	
		}

		// Only the first config name is passed when reconfiguring.
		if(CBData.reconfig)
			frame.reconfig(new String[] {Config[0] });

		frame.select_page(0);
		frame.validate();

		// Each dimension is clamped to the screen, and the frame is then centred. For a 1366x768
		// screen and a 1024x900 frame, the height becomes 768 and the location is (171, 0).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		if(frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if(frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		frame.setSize(frameSize);
		frame.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);

		// Creating the folder here, at the end of construction, gives the tempFile-based helpers
		// and the print adapters a folder to work in.
		create_TempFolder();

		if(Desktop.isDesktopSupported())
		{
			desktop = Desktop.getDesktop();
			canOpen = desktop.isSupported(Desktop.Action.OPEN);
		}
       }
	
	/**
	 * Returns true only when the request succeeds and the reply is neither "0" nor contains "ano".
	 * Every false result first shows a dialog.
	 */
	public static boolean validaCand()
	{
		//Ver se a candidatura é de Bovinos para Fr&#237;sia.
		try
		{
			URL url;
			
		    // A timestamp such as "2014.08.20-15:30:00" becomes one path segment of the request.
		    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd-HH:mm:ss");
		    String dataCurr = formatter.format(new Date());
		    
		    // When raca is "1074", the Associado NIF is added as an extra trailing path segment.
		    if(CBData.EspecieRaca.getByName("raca").v.equals("1074"))
		    {
		    	System.out.println("Calling https://balcao.proder.pt/validacoes/validaSubmissaoCandidatura2232/"+CBData.Promotor.getByName("nif").v+"/"+CBData.aviso+"/"+CBData.EspecieRaca.getByName("raca").v+"/"+dataCurr+"/"+CBData.Associado.getByName("nif").v);
		    	
		    	url = new URL(CBData.balcao + "/validacoes/validaSubmissaoCandidatura2232/"+CBData.Promotor.getByName("nif").v+"/"+CBData.aviso+"/"+CBData.EspecieRaca.getByName("raca").v+"/"+dataCurr+"/"+CBData.Associado.getByName("nif").v);
		    }
		    else
		    {
		    	System.out.println("Calling https://balcao.proder.pt/validacoes/validaSubmissaoCandidatura2232/"+CBData.Promotor.getByName("nif").v+"/" + CBData.aviso + "/" + CBData.EspecieRaca.getByName("raca").v + "/" + dataCurr);
		    	
		    	url = new URL(CBData.balcao + "/validacoes/validaSubmissaoCandidatura2232/"+CBData.Promotor.getByName("nif").v+"/" + CBData.aviso + "/" + CBData.EspecieRaca.getByName("raca").v + "/" + dataCurr);
		    }
		    
				BufferedInputStream in;
				
				StringBuffer response;
		        
				in = new BufferedInputStream(url.openStream());
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
		        byte data[] = new byte[512];
		        int readed = in.read(data, 0, 512);
		        while(readed != -1)
		        {
		            baos.write(data, 0, readed);
		            readed = in.read(data, 0, 512);
		        }
		        response = new StringBuffer(new String(baos.toByteArray()));
		        baos.close();
		        in.close();
		        
		        System.out.println("Response: " + response);
		        // A reply of "0" means a duplicate application, and the dialog text depends on the
		        // same raca test.
		        if(response.toString().equalsIgnoreCase("0"))
		        {
		        	if(CBData.EspecieRaca.getByName("raca").v.equals("1074"))
		        	{
		        		JOptionPane.showMessageDialog(null, "<html>Já existe uma candidatura submetida para a Raça 'Bovinos - Frísia' para este associado.<br> Se pretender efectuar uma substituição da candidatura existente deve proceder primeiro à desistência da mesma e posteriormente submeter a nova.</html>", "Submissão de mais do que uma candidatura", JOptionPane.WARNING_MESSAGE);
		            return false;
		        	}
		        	else
		        	{
		        		JOptionPane.showMessageDialog(null, "<html>Já existe uma candidatura submetida para esta Raça com o mesmo NIF.<br> Se pretender efectuar uma substituição da candidatura existente deve proceder primeiro à desistência da mesma e posteriormente submeter a nova.</html>", "Submissão de mais do que uma candidatura", JOptionPane.WARNING_MESSAGE);
		        	return false;
		        	}
		        }
		        else if(response.toString().contains("ano"))
		        {
		        	/*
		        		Correção do Ano da Candidatura.
		        	*/
		        	JOptionPane.showMessageDialog(null, "<html>Ano de Candidatura incorrecto na página 2, verifique as definições da data do seu sistema.</html>", "Ano de Candidatura incorrecto", JOptionPane.WARNING_MESSAGE);
		        	// Takes the text after the first ':' as the year. For example, "ano:2014"
		        	// gives "2014". ano_cand is written only when it differs, ignoring case.
		        	String ano = response.toString().split(":")[1];
		        	if(!CBData.Promotor.getByName("ano_cand").v.equalsIgnoreCase(ano))
		        		CBData.Promotor.getByName("ano_cand").setStringValue(ano);
		        	
		        	return false;
		        }
		}
		catch (Exception ex)
		{
				String routeconnect = "No route to host: connect";
				String linkconnect = "http://172.16.1.118/balcao/";
				String link2connect = "balcao.proder.pt";
				
				// The message is matched against known connection failures to pick a friendlier
				// dialog; a null message is matched as "null".
				String mensagem = String.valueOf(ex.getMessage()).toLowerCase();
				// Each match shows its own dialog, so one message can trigger more than one. The
				// generic error dialog appears only when nothing matched.
				if(mensagem.contains(routeconnect.toLowerCase()))
				{
					JOptionPane.showMessageDialog(null, "<html><center>Não foi possível enviar a candidatura.</center> Por favor, verifique a sua ligação de Internet.</html>");
				}
				if (mensagem.contains(linkconnect.toLowerCase()))
				{
					JOptionPane.showMessageDialog(null, "<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
				}
				if (mensagem.contains(link2connect.toLowerCase()))
				{
					JOptionPane.showMessageDialog(null, "<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
				}
				if(!mensagem.contains(routeconnect.toLowerCase()) && !mensagem.contains(linkconnect.toLowerCase()) && !mensagem.contains(link2connect.toLowerCase()))
				{
					JOptionPane.showMessageDialog(null, "Erro na ligação: " + ex.getMessage());
				}
				ex.printStackTrace();
				return false;
		}
		return true;
	}
	
	public static void main(String[] args)
	{
		boolean cleanup = false;
		// "-cleanup" and "-update" are both read from args[0], so at most one applies. For
		// example, "-update -showmsg" gives update=true, cleanup=false and showmsg=true.
		if(args.length > 0 && args[0].equals("-cleanup"))
			cleanup = true;
		boolean showmsg = false;
		if(args.length > 1 && args[1].equals("-showmsg"))
			showmsg = true;
		
		if(args.length > 0 && args[0].equals("-update"))
			new fmeMain(true, cleanup, showmsg);
		else
			new fmeMain(false, cleanup, showmsg);
			
	}

	public static void configure(String cfgfilename)
	{
		frame.mount_new_config(cfgfilename);
	}

	/**
	 * Does nothing for a file that does not exist, and only prints errors, so callers get no
	 * failure signal.
	 */
	public static void delete(File file)
	{
		try
		{
			if(file.exists())
				FileUtil.delete(file);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Copies only when the source exists, and any error is printed rather than thrown.
	 */
	public static void copy(File from, File to)
	{
		try
		{
			if(from.exists())
				FileUtil.copy(from, to);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Resolves a name inside the current temp folder.
	 */
	public static File tempFile(String path)
	{
		return new File(TempFolder.getAbsolutePath() + File.separator + path);
	}

	public static void delete(String path)
	{
		delete(tempFile(path));
	}

	public static void copy(String source, String target)
	{
		copy(tempFile(source), tempFile(target));
	}

	public static void delete_TempFolder()
	{
		if(TempFolder != null)
			delete(TempFolder);
		TempFolder = null;
	}

	/**
	 * createTempFile reserves a unique name, which is then deleted and recreated as a directory.
	 * Any failure leaves TempFolder null, because delete_TempFolder has already cleared it.
	 */
	public static void create_TempFolder()
	{
		try
		{
			delete_TempFolder();
			File tf = File.createTempFile("fme", "");
			if(! tf.delete())
				throw new IOException();
			if(! tf.mkdir())
				throw new IOException();
			TempFolder = tf;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
