/*
 * Command-line entry point: joins all arguments in lowercase into one string, splits off the
 * URL-encoded text after "-t", and turns each dash-prefixed option into a setting on a
 * Configuracoes_WebService object. The text is taken from file.txt or from the decoded argument
 * and passed with the configuration to Gerenciador.start. Results print either as a
 * comma-separated term list or as XML.
 */
package main;

import conf.Configuracoes_WebService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Scanner;

import sistema.Gerenciador;

public class Main {
	


    private static Scanner scanner;
    private static String text;

	public static void main(String[] args) throws FileNotFoundException, UnsupportedEncodingException {
		boolean saidaSimples = false;
		String result = "";
	      for (int i=0; i < args.length; i++) {
	    	// Every argument is lowercased, the text after -t included, so the analysed text is
	    	// always lowercase.
	    	result = result.concat(args[i].toLowerCase() + " ");
	      }


			// everything after "-t" is the URL-encoded input text, everything before it are the options
			if(result.indexOf("-t ") == -1) result = result.concat("-t ");
			// Appending "-t " when it is absent keeps indexOf from returning -1 and leaves only a
			// blank text; texto also keeps the space after "-t", so "-c 5 -t ola" gives " ola ".
			String texto = result.substring(result.indexOf("-t ") + 2);
			result = result.substring(0, result.indexOf("-t ") + 2);
			texto = URLDecoder.decode(texto, "UTF-8");
		Configuracoes_WebService config = new Configuracoes_WebService();
		
	    // Each chunk's first word names the option and the rest are its arguments, so "c 5 "
	    // becomes ["c","5"]; the empty first chunk and the "t" chunk fall to default.
	    String temp[] = result.split("-");
		for (int i = 0; i < temp.length; i++) {
			String aux[] = temp[i].split(" ");
			switch(aux[0])
				{
	                case ("f"):
	                	config.setLerDeUmArquivo();
	                    break;
	                case "c":
	                	config.setNumeroConceitos(aux);
	                	break;
	                case "g":
	                	config.setGrafo();
	                	break;                	
	                case "l":
	                	config.setIdioma(aux);
	                	break;
	                case "a":
	                	config.setAbout(aux);
	                	break;
	                case "about":
	                	config.setAbout(aux);
	                	break;
	                case "tree":
	                	config.setTaggers(aux);
	                	break;
	                case "s":
	                	config.setSalvarEmArquivo();
	                	break;
	                case "b":
	                	saidaSimples = true;
	                	break;
	                case "i":
	                	config.setImagens();
	                	break;
	                case "r":
	                	config.setRelacoes();
	                	break;
	                case "m":
	                	config.setFrequenciaMinima(aux);
	                	break;
	                case "o":
	                	config.setNumeroDeOcorrencias(aux);
	                	break;
	                case "e":
	                	config.setThesaurs();
	                	break;
	                case "help":
	                    config.setHelp(aux);
	                    break;
	                case "h":
	                    config.setHelp(aux);
	                    break;
	                default:
	                	
				}

		}
		if(config.LerDeUmArquivo){
			scanner = new Scanner(new File("file.txt"));
			// The \A delimiter makes next() return the whole file as a single token, read relative
			// to the working directory.
			text = scanner.useDelimiter("\\A").next();
		}else{
			text = texto;
		}
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start(text, config);
		if(saidaSimples){
			ArrayList<String> out = gerenciador.todosTermos();
			
			String sair = "";
			for (int i = 0; i < out.size(); i++) {
				sair = sair + out.get(i) + ",";
			}
			// Drops the trailing comma; an empty term list prints an empty line.
			if (!sair.isEmpty()) {
				sair = sair.substring(0, sair.length() -1);
			}
			
			System.out.println(sair);
		}else{
			System.out.println(gerenciador.ResultadoXML());			
		}
		
}
	
	
}
